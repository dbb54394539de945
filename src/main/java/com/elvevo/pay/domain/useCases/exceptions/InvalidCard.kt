/*
 * Exception whose message is set through its constructor, overriding Throwable's message.
 */
package com.elvevo.pay.domain.useCases.exceptions

class InvalidCard(override val message: String) : Exception()
