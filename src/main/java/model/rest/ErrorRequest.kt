package model.rest

import kotlinx.serialization.Serializable

/**
 * Error part of a server response; no field of it is read.
 */
@Serializable
class ErrorRequest
