package com.teldatro.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * An item of getPlanDetailList's answer: the plan related to one related id.
 */
@Data
public class GetPlanByRelatedIdsDetailResp implements Serializable {

    /**
     * The times below stay strings as sent, e.g. 2026-02-03 08:00:00 in the test, unparsed.
     */
    private Integer relatedId;

    private Integer storePlanId;

    private String storePlanName;

    /**
     * 生效开始时间
     */
    private String startTime;

    /**
     * 生效结束时间
     */
    private String endTime;
}
