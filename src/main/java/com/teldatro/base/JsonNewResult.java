package com.teldatro.base;

/**
 * The result of handleJdTask: a status code, a message and the data.
 */
public class JsonNewResult<T> extends BaseResult<T> {
}
