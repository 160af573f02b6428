/*
 * Declares Koin singletons: one shared Api, and one Repository built from that same Api through
 * get().
 */
package di

import data.api.Api
import data.repository.Repository
import org.koin.dsl.module

val appModule = module {
    single { Api() }
    single { Repository(get()) }
}
