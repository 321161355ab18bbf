/*
 * Holds a store plan's id and name, as getPlanByDepIds gives per department.
 */
package com.teldatro.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 巡店计划id和名称
 */
@Data
public class StorePlanNameAndId implements Serializable {

    private Integer storePlanId;

    private String storePlanName;
}
