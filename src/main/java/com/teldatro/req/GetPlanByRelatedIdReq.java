/*
 * Request body that StorePlanApi.getPlanByRelatedId serializes to JSON; Lombok supplies its
 * accessors.
 */
package com.teldatro.req;

import java.io.Serializable;

import lombok.Data;

@Data
public class GetPlanByRelatedIdReq implements Serializable {

    private Integer relatedId;

    private Integer expandId;
}
