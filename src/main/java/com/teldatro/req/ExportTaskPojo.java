package com.teldatro.req;

import java.io.Serializable;

import lombok.Data;

/**
 * 导出任务, sent as the JSON body of retryExport.
 */
@Data
public class ExportTaskPojo implements Serializable {

    /**
     * Boxed, so an id left unset stays null rather than zero.
     */
    private Long id;

    private String taskName;
}
