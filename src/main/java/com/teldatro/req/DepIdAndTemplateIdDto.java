/*
 * Pairs a department id with a template id; the all-args constructor takes depId first, then
 * templateId.
 */
package com.teldatro.req;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 部门id和模板id
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class DepIdAndTemplateIdDto implements Serializable {

    private Integer depId;

    private Integer templateId;
}
