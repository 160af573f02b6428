/*
 * Enumerates the two supported authentication channels: phone or email.
 */
package model

enum class AuthenticationMode {
    PHONE,
    EMAIL
}
