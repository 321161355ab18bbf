/*
 * Serializable wrapper for a single Long related-user count, with Lombok-generated accessors.
 */
package com.teldatro.resp;

import lombok.Data;

import java.io.Serializable;

@Data
public class RelatedUserCountResp implements Serializable {
    /**
     * 关联用户数
     */
    private Long relatedCount;
}
