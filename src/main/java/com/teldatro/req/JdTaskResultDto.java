package com.teldatro.req;

import java.io.Serializable;

import lombok.Data;

/**
 * What handleJdTask answers: the JD task and the store plan made from it.
 */
@Data
public class JdTaskResultDto implements Serializable {

    /**
     * Boxed, so an id missing from the JSON answer reads as null.
     */
    private Long jdTaskId;

    /**
     * 巡店计划id
     */
    private Integer storePlanId;
}
