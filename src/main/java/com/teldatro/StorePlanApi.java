/*
 * Declares an HTTP client that posts a plan lookup request to the store-plan service and returns
 * its BaseResult response.
 */
package com.teldatro;

import com.teldatro.base.BaseResult;
import com.teldatro.req.GetPlanByRelatedIdReq;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The contextId lets this client coexist with other Feign clients bound to the same store-plan
 * service name.
 */
@FeignClient(value = "store-plan", contextId = "legacyStorePlanApi")
public interface StorePlanApi {
    @PostMapping("/store-plan/open/getPlanByRelatedId")
    BaseResult getPlanByRelatedId(@RequestBody GetPlanByRelatedIdReq req);
}
