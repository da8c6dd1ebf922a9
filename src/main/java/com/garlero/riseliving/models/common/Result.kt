package com.garlero.riseliving.models.common

/**
 * The outcome of a repository call as the view models publish it: Loading while the call runs, then
 * Success with the response or Failure with the exception. Covariant, so Loading and Failure fit any
 * `LiveData<Result<X>>`. Abstract rather than sealed: some observers handle only Success and Failure
 * in a `when` statement.
 */
abstract class Result<out T> {
    class Success<out T>(val data: T) : Result<T>()
    class Failure(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()
}
