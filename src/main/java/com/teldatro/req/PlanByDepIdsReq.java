package com.teldatro.req;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Sent as the JSON body of getPlanByDepIds.
 */
@Data
public class PlanByDepIdsReq implements Serializable {

    /**
     * 部门id列表
     */
    private List<Integer> depIds;
}
