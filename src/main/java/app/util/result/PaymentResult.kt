/*
 * Models a payment outcome as success with data, a caught exception, or a failure message.
 */
package app.util.result

/**
 * Covariant T lets, for example, a PaymentResult<String> be used as a PaymentResult<Any>.
 */
sealed class PaymentResult<out T> {
    data class SuccessResult<out T>(val data: T) : PaymentResult<T>() {
        override fun toString() = "Success(data=$data)"
    }
    data class ErrorResult<out T>(val exception: Exception) : PaymentResult<T>() {
        override fun toString() = "Error(exception=$exception)"
    }
    data class FailureResult<out T>(val message: String) : PaymentResult<T>() {
        override fun toString() = "Message(message=$message)"
    }
}
