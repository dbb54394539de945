/*
 * Exception signalling that an exam used up all its questions before reaching its required length.
 */
package com.elvevo.core.exceptions

class RunnedOutOfQuestions(examId: String, questionCount: Int, examLength: Int) :
    Exception("Exam with id: $examId finished all $questionCount questions before finishing exam with length of $examLength")
