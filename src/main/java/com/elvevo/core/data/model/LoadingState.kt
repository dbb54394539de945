/*
 * Models a loading step as in progress, succeeded, or failed with a Spanish default message.
 */
package com.elvevo.core.data.model

sealed class LoadingState {
    object OnLoading: LoadingState()
    object OnSuccess: LoadingState()
    data class OnError(val message: String = "Oops, parece que hubo un error :/"): LoadingState()
}
