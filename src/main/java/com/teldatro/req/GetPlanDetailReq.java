package com.teldatro.req;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Sent as the JSON body of getPlanDetailList.
 */
@Data
public class GetPlanDetailReq implements Serializable {

    /**
     * Left null unless set; the Lombok setter keeps the list it is given.
     */
    private List<Integer> relatedIds;
}
