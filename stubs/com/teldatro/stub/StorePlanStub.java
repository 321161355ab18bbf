/*
 * Imitates the store-plan service under /store-plan. It keeps in memory the plans that
 * handleJdTask makes, with ids counted from 1 in order of creation, and a map from related id (the
 * taskId of relatedPlan) to plan id. Every answer carries code 200 and message success; lookups of
 * ids with no plan give null data or leave the id out. getNewStore parses the first ten characters
 * of each time as a date and compares plan start strings with those dates as text. It keeps the
 * departments whose plans start in the period but have none in the days before. Starting with
 * store-plan.port=0 picks a free port.
 */
package com.teldatro.stub;

import com.teldatro.base.BaseResult;
import com.teldatro.base.JsonFlatResult;
import com.teldatro.base.JsonNewResult;
import com.teldatro.req.*;
import com.teldatro.resp.*;

import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.web.bind.annotation.*;

/**
 * A stand-in for the store-plan service, which can't be had here: it answers the paths of StorePlanApi
 * from the plans that handleJdTask makes, kept in memory, on the port store-plan.port (8085 unless set).
 */
@SpringBootApplication
@RestController
@RequestMapping("/store-plan")
public class StorePlanStub {

    private final Map<Integer, JDStorePlanDTO> plans = Collections.synchronizedMap(new HashMap<>());

    private final Map<Integer, Integer> planIdByRelatedId = Collections.synchronizedMap(new HashMap<>());

    public static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(StorePlanStub.class).properties("server.port=${store-plan.port:8085}").run(args);
    }

    public static void main(String[] args) {
        start(args);
    }

    private static <R extends BaseResult<T>, T> R ok(R result, T data) {
        result.setCode(200);
        result.setMessage("success");
        result.setData(data);
        return result;
    }

    private static <T> Stream<T> each(List<T> list) {
        return list == null ? Stream.empty() : list.stream();
    }

    private Set<Integer> depIds(Predicate<JDStorePlanDTO> filter) {
        return plans.values().stream().filter(filter).flatMap(p -> each(p.getDeptTemplateList()))
                .map(DepIdAndTemplateIdDto::getDepId).collect(Collectors.toSet());
    }

    private static Predicate<JDStorePlanDTO> startsIn(LocalDate from, LocalDate to) {
        return p -> p.getStartTime() != null && p.getStartTime().compareTo(from.toString()) >= 0
                && p.getStartTime().compareTo(to.toString()) < 0;
    }

    @PostMapping("/open/handleJdTask")
    public JsonNewResult<JdTaskResultDto> handleJdTask(@RequestBody JDStorePlanDTO jdTask) {
        JdTaskResultDto plan = new JdTaskResultDto();
        plan.setJdTaskId(jdTask.getJdTaskId());
        synchronized (plans) {
            plan.setStorePlanId(plans.size() + 1);
            plans.put(plan.getStorePlanId(), jdTask);
        }
        return ok(new JsonNewResult<>(), plan);
    }

    @PostMapping("/open/relatedPlan")
    public BaseResult<Integer> relatedPlan(@RequestParam Integer storePlanDetailId, @RequestParam Integer taskId) {
        planIdByRelatedId.put(taskId, storePlanDetailId);
        return ok(new BaseResult<>(), storePlanDetailId);
    }

    @PostMapping("/retryExport")
    public BaseResult<ExportTaskPojo> retryExport(@RequestBody ExportTaskPojo task) {
        return ok(new BaseResult<>(), task);
    }

    @PostMapping("/open/getPlanByRelatedId")
    public BaseResult<GetPlanByRelatedIdResp> getPlanByRelatedId(@RequestBody GetPlanByRelatedIdReq req) {
        Integer storePlanId = planIdByRelatedId.get(req.getRelatedId());
        if (storePlanId == null) {
            return ok(new BaseResult<>(), null);
        }
        GetPlanByRelatedIdResp resp = new GetPlanByRelatedIdResp();
        resp.setStorePlanId(storePlanId);
        resp.setStorePlanName(plans.get(storePlanId).getJdTaskName());
        resp.setRelatedId(req.getRelatedId());
        resp.setExpandId(req.getExpandId());
        return ok(new BaseResult<>(), resp);
    }

    @GetMapping("/open/getStorePlanRelatedUserCount")
    public BaseResult<RelatedUserCountResp> getStorePlanRelatedUserCount(@RequestParam Integer groupId,
                                                                         @RequestParam Integer userId) {
        RelatedUserCountResp resp = new RelatedUserCountResp();
        resp.setRelatedCount(plans.values().stream().filter(p -> groupId.equals(p.getEnterpriseId()))
                .flatMap(p -> each(p.getUserDeptRelations())).filter(r -> userId.toString().equals(r.getUserDeptId()))
                .flatMap(r -> each(r.getRelUserDeptIds())).distinct().count());
        return ok(new BaseResult<>(), resp);
    }

    @PostMapping("/open/getReletedIdsByStorePlanIds")
    public BaseResult<List<Integer>> getReletedIdsByStorePlanIds(@RequestBody List<Integer> storePlanIds) {
        return ok(new BaseResult<>(), planIdByRelatedId.keySet().stream()
                .filter(r -> storePlanIds.contains(planIdByRelatedId.get(r))).sorted().toList());
    }

    @GetMapping("/open/isDepCanDo")
    public BaseResult<Boolean> isDepCanDo(@RequestParam Integer depId, @RequestParam Integer groupId,
                                          @RequestParam Integer userId, @RequestParam Integer mainType) {
        return ok(new BaseResult<>(), depIds(p -> groupId.equals(p.getEnterpriseId())).contains(depId));
    }

    @PostMapping("/open/getPlanByDepIds")
    public BaseResult<Map<Integer, StorePlanNameAndId>> getPlanByDepIds(@RequestBody PlanByDepIdsReq req) {
        Map<Integer, StorePlanNameAndId> byDepId = new HashMap<>();
        plans.forEach((id, p) -> each(p.getDeptTemplateList()).filter(d -> req.getDepIds().contains(d.getDepId())).forEach(d -> {
            StorePlanNameAndId plan = new StorePlanNameAndId();
            plan.setStorePlanId(id);
            plan.setStorePlanName(p.getJdTaskName());
            byDepId.put(d.getDepId(), plan);
        }));
        return ok(new BaseResult<>(), byDepId);
    }

    @PostMapping("/open/getPlanByRelatedIds")
    public BaseResult<Map<Integer, String>> getPlanByRelatedIds(@RequestBody List<Integer> relatedIds) {
        Map<Integer, String> names = new HashMap<>();
        relatedIds.stream().filter(planIdByRelatedId::containsKey)
                .forEach(r -> names.put(r, plans.get(planIdByRelatedId.get(r)).getJdTaskName()));
        return ok(new BaseResult<>(), names);
    }

    @PostMapping("/open/getPlanDetailList")
    public JsonFlatResult<List<GetPlanByRelatedIdsDetailResp>> getPlanDetailList(@RequestBody GetPlanDetailReq req) {
        return ok(new JsonFlatResult<>(), each(req.getRelatedIds()).filter(planIdByRelatedId::containsKey).map(r -> {
            GetPlanByRelatedIdsDetailResp detail = new GetPlanByRelatedIdsDetailResp();
            JDStorePlanDTO plan = plans.get(planIdByRelatedId.get(r));
            detail.setRelatedId(r);
            detail.setStorePlanId(planIdByRelatedId.get(r));
            detail.setStorePlanName(plan.getJdTaskName());
            detail.setStartTime(plan.getStartTime());
            detail.setEndTime(plan.getEndTime());
            return detail;
        }).toList());
    }

    /** A store (a plan's department) is new when a plan of it starts in the period, none in the days before. */
    @GetMapping("/open/getNewStore")
    public BaseResult<Set<Integer>> getNewStore(@RequestParam String sTime, @RequestParam String eTime,
                                                @RequestParam Integer days) {
        LocalDate start = LocalDate.parse(sTime.substring(0, 10));
        Set<Integer> stores = depIds(startsIn(start, LocalDate.parse(eTime.substring(0, 10)).plusDays(1)));
        stores.removeAll(depIds(startsIn(start.minusDays(days), start)));
        return ok(new BaseResult<>(), stores);
    }

    @GetMapping("/open/getJdTaskIdByRelatedId")
    public JsonFlatResult<JdTaskInfoResp> getJdTaskIdByRelatedId(@RequestParam Integer relatedId, @RequestParam Integer groupId) {
        JDStorePlanDTO plan = plans.get(planIdByRelatedId.get(relatedId));
        if (plan == null || !groupId.equals(plan.getEnterpriseId())) {
            return ok(new JsonFlatResult<>(), null);
        }
        JdTaskInfoResp info = new JdTaskInfoResp();
        info.setJdTaskId(plan.getJdTaskId());
        info.setTaskName(plan.getJdTaskName());
        return ok(new JsonFlatResult<>(), info);
    }
}
