/*
 * Immutable state for the login screen, with defaults in place until data loads; LoginViewModel
 * swaps in new instances through copy.
 */
package ui.screen.login

import data.CommonConstants
import model.AuthenticationMode
import model.Server
import model.rest.LoginData

data class LoginState(
    val authenticationMode: AuthenticationMode = AuthenticationMode.PHONE,
    val phone: String? = null,
    val email: String? = null,
    val password: String? = null,
    val isLoading: Boolean = false,
    val loginSuccess: Boolean = false,
    val loginData: LoginData? = null,
    val error: String? = null,

    val servers: List<Server> = listOf(),
    val selectedServer: Server = Server(0, CommonConstants.SERVERS[0].name),

    val phoneCodes: List<String> = listOf(
        "+7", "+7840", "+7 940", "+93", "+358 18", "+355"
    ),
    val selectedPhoneCode:String = phoneCodes[0],
)
