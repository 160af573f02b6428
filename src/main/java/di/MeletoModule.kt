/*
 * Registers the view models as Koin factories, so each injection builds a new instance, and starts
 * Koin with both modules.
 */
package di

import org.koin.core.context.startKoin
import org.koin.dsl.module
import ui.screen.login.LoginViewModel
import ui.screen.main.MainViewModel
import ui.screen.start.StartViewModel

private val meletoModule = module {
    factory { StartViewModel(get()) }
    factory { LoginViewModel(get()) }
    factory { MainViewModel() }
}

/**
 * Call once before any injection; starting Koin a second time throws.
 */
fun initKoin() {
    startKoin {
        modules(
            appModule,
            meletoModule
        )
    }
}
