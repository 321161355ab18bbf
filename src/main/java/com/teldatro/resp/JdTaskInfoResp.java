/*
 * Serializable holder pairing a Long task id with a task name, each exposed through a plain getter
 * and setter.
 */
package com.teldatro.resp;

import java.io.Serializable;

/**
 * 京东项目任务信息
 **/
public class JdTaskInfoResp implements Serializable {
    /**
     * 任务Id
     */
    private Long jdTaskId;

    /**
     * 任务名称
     */
    private String taskName;

    /**
     * Returns null until setJdTaskId is called, since the field has no default.
     */
    public Long getJdTaskId() {
        return jdTaskId;
    }

    public void setJdTaskId(Long jdTaskId) {
        this.jdTaskId = jdTaskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
