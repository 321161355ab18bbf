/*
 * Data holder for a scheduled task request, carrying requester, task, timing, role and department
 * settings; Lombok generates accessors, builder and constructors.
 */
package com.teldatro.req;

import java.util.List;
import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class JDStorePlanDTO {
    /**
     * 企业id
     */
    private Integer enterpriseId;
    /**
     * 用户id
     */
    private Integer userId;

    /**
     *  语言
     */
    private Locale locale;
    /**
     * task
     */
    private Long jdTaskId;
    /**
     * task名字
     */
    private String jdTaskName;
    /**
     * 生效开始时间
     */
    private String startTime;
    /**
     * 生效结束时间
     */
    private String endTime;
    /**
     * 执行方式
     */
    private Integer executeType;
    /**
     * 每日执行时间
     */
    private String timedTime;

    private List<IdAndRelIdsStrDto> userDeptRelations;
    private List<Integer> roleIds;

    /**
     * 部门模板id列表
     */
    private List<DepIdAndTemplateIdDto> deptTemplateList;

    private String traceId;


    /**
     * Replaces the Lombok getter: a null locale, such as one the builder left unset, is set to
     * Locale.CHINA on first read and kept afterwards.
     */
    public Locale getLocale() {
        if (locale == null) {
            locale = Locale.CHINA;
        }
        return locale;
    }
}
