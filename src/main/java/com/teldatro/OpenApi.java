/*
 * Declares a Feign client that posts a plan lookup request to the "store-plan" service and returns
 * its untyped BaseResult.
 */
package com.teldatro;

import com.teldatro.base.BaseResult;
import com.teldatro.req.GetPlanByRelatedIdReq;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The contextId lets this client coexist with other Feign clients that target the same
 * "store-plan" service name.
 */
@FeignClient(value = "store-plan", contextId = "openApi")
public interface OpenApi {

    /**
     * 根据关联ID，获取计划
     */
    @PostMapping("/store-plan/open/getPlanByRelatedId")
    BaseResult getPlanByRelatedId(@RequestBody GetPlanByRelatedIdReq req);
}
