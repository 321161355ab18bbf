package com.teldatro.resp;

import lombok.Data;

import java.io.Serializable;

/**
 * 返回数据
 */
@Data
public class GetPlanByRelatedIdResp implements Serializable {


    /**
     * 巡店计划id
     */
    private Integer storePlanId;
    /**
     * 巡店计划名称
     */
    private String storePlanName;
    /**
     * 子巡店计划id
     */
    private Integer expandId;
    /**
     * 巡店模板名（巡店标题）
     */
    private String templateName;
    /**
     * 巡店模板id
     */
    private Integer templatedId;

    /**
     * 任务id
     */
    private Integer relatedId;

    /**
     * 是否可以执行巡店 0: 不可以 1:可以
     */
    private Integer alowToDo = 1;

    /**
     * 主类型 0:主任务，1：子任务
     */
    private Integer mainType;


    /**
     *  主任务是会是否允许子任务编辑模板
     */
    private Boolean templateAllowModif = true;

}
