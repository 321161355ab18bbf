package com.teldatro.base;

/**
 * The result of getPlanDetailList and getJdTaskIdByRelatedId: a status code, a message and the data.
 */
public class JsonFlatResult<T> extends BaseResult<T> {
}
