/*
 * Declares a Spring Cloud OpenFeign client for the store-plan service. The framework builds an
 * implementation that turns each call into an HTTP request on the mapped path and decodes the
 * reply into the declared wrapper type. The interface holds no state, so its methods can be called
 * in any order. Plain values go as query parameters, and objects or lists go as JSON bodies.
 */
package com.teldatro.api;

import com.teldatro.base.BaseResult;
import com.teldatro.base.JsonFlatResult;
import com.teldatro.base.JsonNewResult;
import com.teldatro.req.ExportTaskPojo;
import com.teldatro.req.GetPlanByRelatedIdReq;
import com.teldatro.req.GetPlanDetailReq;
import com.teldatro.req.JDStorePlanDTO;
import com.teldatro.req.JdTaskResultDto;
import com.teldatro.req.PlanByDepIdsReq;
import com.teldatro.resp.GetPlanByRelatedIdResp;
import com.teldatro.resp.GetPlanByRelatedIdsDetailResp;
import com.teldatro.resp.JdTaskInfoResp;
import com.teldatro.resp.RelatedUserCountResp;
import com.teldatro.resp.StorePlanNameAndId;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The service name is resolved through the client's service lookup, and contextId keeps this
 * client's bean and configuration apart from other clients of the same service.
 */
@FeignClient(value = "store-plan", contextId = "storePlanApi")
public interface StorePlanApi {

    /**
     * 按照相关id查询
     */
    @PostMapping(value = "/store-plan/open/getPlanByRelatedId")
    BaseResult<GetPlanByRelatedIdResp> getPlanByRelatedId(@RequestBody GetPlanByRelatedIdReq req);

    /**
     * 导出任务Api
     */
    @PostMapping(value = "/store-plan/retryExport")
    BaseResult retryExport(@RequestBody ExportTaskPojo task);


    /**
     * 获取任务关联的用户数量
     */
    @GetMapping(path = "/store-plan/open/getStorePlanRelatedUserCount")
    BaseResult<RelatedUserCountResp> getStorePlanRelatedUserCount(@RequestParam(value = "groupId") Integer groupId,
                                                                  @RequestParam(value = "userId") Integer userId);

    /**
     * Sends the ids as a JSON array body and returns a list of Integers.
     */
    @PostMapping(path = "/store-plan/open/getReletedIdsByStorePlanIds")
    BaseResult<List<Integer>> getReletedIdsByStorePlanIds(@RequestBody List<Integer> storePlanIds);

    /**
     * All four Integers go as query parameters under the names given in the annotations.
     */
    @GetMapping(path = "/store-plan/open/isDepCanDo")
    BaseResult<Boolean> isDepCanDo(@RequestParam(value = "depId") Integer depId,
                                                 @RequestParam(value = "groupId") Integer groupId,
                                                 @RequestParam(value = "userId") Integer userId,
                                                 @RequestParam(value = "mainType") Integer mainType);

    /**
     * Mapped as a POST but sends no body: both ids travel as query parameters, and storePlanId is
     * sent under the name storePlanDetailId.
     */
    @PostMapping(path = "/store-plan/open/relatedPlan")
    BaseResult relatedPlan(@RequestParam(value = "storePlanDetailId") Integer storePlanId,
                           @RequestParam(value = "taskId") Integer taskId);

     /**
      * JSON object keys are always strings, so the reply's keys are converted back to Integer keys
      * when it is decoded.
      */
     @PostMapping(path = "/store-plan/open/getPlanByDepIds")
     BaseResult<Map<Integer,StorePlanNameAndId>> getPlanByDepIds(@RequestBody PlanByDepIdsReq req);


     /**
      * Takes a bare list of related ids as the body and maps each Integer key to a String.
      */
     @PostMapping(path = "/store-plan/open/getPlanByRelatedIds")
     BaseResult<Map<Integer,String>> getPlanByRelatedIds(@RequestBody List<Integer> relatedIds);

     /**
      * Unlike the BaseResult calls, this one decodes into JsonFlatResult.
      */
     @PostMapping(path = "/store-plan/open/getPlanDetailList")
     JsonFlatResult<List<GetPlanByRelatedIdsDetailResp>> getPlanDetailList(@RequestBody GetPlanDetailReq req);


    /**
     * The dates go as plain strings under the names sTime and eTime, so their format is whatever
     * the server parses.
     */
    @GetMapping(path = "/store-plan/open/getNewStore")
    BaseResult<Set<Integer>> getNewStore(@RequestParam(value = "sTime")String startDate,
                                         @RequestParam(value = "eTime")String endDate,
                                         @RequestParam(value = "days") Integer days);


    /**
     * This is the only method here that decodes its reply into JsonNewResult.
     */
    @PostMapping(path = "/store-plan/open/handleJdTask")
    JsonNewResult<JdTaskResultDto> handleJdTask(@RequestBody JDStorePlanDTO jdTask);

    /**
     * Both ids go as query parameters, and the reply is wrapped in JsonFlatResult, like
     * getPlanDetailList.
     */
    @GetMapping(path = "/store-plan/open/getJdTaskIdByRelatedId")
    JsonFlatResult<JdTaskInfoResp> getJdTaskIdByRelatedId(@RequestParam("relatedId") Integer relatedId,
                                                          @RequestParam("groupId") Integer groupId);

}
