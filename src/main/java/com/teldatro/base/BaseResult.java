package com.teldatro.base;

import java.io.Serializable;

import lombok.Data;

/**
 * 返回结果: a status code, a message and the data of the call.
 */
@Data
public class BaseResult<T> implements Serializable {

    private Integer code;

    private String message;

    private T data;
}
