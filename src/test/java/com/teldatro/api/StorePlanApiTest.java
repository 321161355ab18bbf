/*
 * Tests each StorePlanApi call end to end: a StorePlanStub app on a free port answers, and a
 * StorePlanExample context aimed at that port sends the requests. Both contexts and the stub's
 * plan data are shared by all tests. Each test therefore uses its own related ids (101 to 111) and
 * department ids, so the tests don't disturb each other in any order. The plan helper makes and
 * links the plan that most tests read back.
 */
package com.teldatro.api;

import com.teldatro.OpenApi;
import com.teldatro.example.StorePlanExample;
import com.teldatro.req.*;
import com.teldatro.stub.StorePlanStub;

import feign.FeignException;

import java.util.*;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

import static org.junit.jupiter.api.Assertions.*;

/**
 * One test a job, through the example caller's Feign clients, against the stand-in on a free port.
 */
class StorePlanApiTest {

    static ConfigurableApplicationContext stub;
    static ConfigurableApplicationContext caller;
    static StorePlanApi api;

    @BeforeAll
    static void start() {
        // Port 0 lets Spring pick a free port, read back from local.server.port, so the stub must
        // start before the caller that is aimed at it.
        stub = StorePlanStub.start("--store-plan.port=0");
        caller = StorePlanExample.start("--store-plan.port=" + stub.getEnvironment().getProperty("local.server.port"));
        api = caller.getBean(StorePlanApi.class);
    }

    @AfterAll
    static void stop() {
        caller.close();
        stub.close();
    }

    /** A plan of enterprise 1, related to relatedId. */
    static Integer plan(int relatedId, String startTime, Integer... depIds) {
        // Every plan is in enterprise 1 and takes jdTaskId relatedId*10 (111 gives 1110) and
        // template 5 for each department. Each plan also relates user 1 to users 2 and 3.
        JDStorePlanDTO jdTask = JDStorePlanDTO.builder().enterpriseId(1).jdTaskId(relatedId * 10L).jdTaskName("plan " + relatedId)
                .startTime(startTime).deptTemplateList(Stream.of(depIds).map(d -> new DepIdAndTemplateIdDto(d, 5)).toList())
                .userDeptRelations(List.of(new IdAndRelIdsStrDto("1", List.of("2", "3")))).build();
        Integer storePlanId = api.handleJdTask(jdTask).getData().getStorePlanId();
        // Links the new plan to relatedId, which the lookups by related id need.
        api.relatedPlan(storePlanId, relatedId);
        return storePlanId;
    }

    @Test
    void getPlanByRelatedIdThroughEachInterface() {
        Integer storePlanId = plan(101, "2026-01-01");
        GetPlanByRelatedIdReq req = new GetPlanByRelatedIdReq();
        req.setRelatedId(101);
        assertEquals("plan 101", api.getPlanByRelatedId(req).getData().getStorePlanName());
        // The data of these two clients is read as a Map of the JSON fields, where storePlanId is
        // an Integer equal to the plan id made above.
        assertEquals(storePlanId, ((Map<?, ?>) caller.getBean(OpenApi.class).getPlanByRelatedId(req).getData()).get("storePlanId"));
        assertEquals(storePlanId, ((Map<?, ?>) caller.getBean(com.teldatro.StorePlanApi.class).getPlanByRelatedId(req).getData())
                .get("storePlanId"));
    }

    @Test
    void retryExport() {
        ExportTaskPojo task = new ExportTaskPojo();
        task.setId(9L);
        assertEquals(9, ((Map<?, ?>) api.retryExport(task).getData()).get("id"));
    }

    @Test
    void getStorePlanRelatedUserCount() {
        plan(102, "2026-01-01");
        // Every plan relates user 1 to the same users 2 and 3, each counted once, so the count is
        // 2 however many plans exist; group 2 has no plans and gets 0.
        assertEquals(2L, api.getStorePlanRelatedUserCount(1, 1).getData().getRelatedCount());
        assertEquals(0L, api.getStorePlanRelatedUserCount(1, 2).getData().getRelatedCount());
    }

    @Test
    void relatedPlanAndGetReletedIdsByStorePlanIds() {
        Integer storePlanId = plan(103, "2026-01-01");
        api.relatedPlan(storePlanId, 104);
        assertEquals(List.of(103, 104), api.getReletedIdsByStorePlanIds(List.of(storePlanId)).getData());
    }

    @Test
    void isDepCanDo() {
        plan(105, "2026-01-01", 41);
        assertTrue(api.isDepCanDo(41, 1, 1, 0).getData());
        assertFalse(api.isDepCanDo(41, 2, 1, 0).getData());
        // A null depId must fail with HTTP 400, which Feign raises as FeignException.BadRequest.
        assertThrows(FeignException.BadRequest.class, () -> api.isDepCanDo(null, 1, 1, 0));
    }

    @Test
    void getPlanByDepIds() {
        Integer storePlanId = plan(106, "2026-01-01", 51);
        PlanByDepIdsReq req = new PlanByDepIdsReq();
        req.setDepIds(List.of(51));
        assertEquals(storePlanId, api.getPlanByDepIds(req).getData().get(51).getStorePlanId());
    }

    @Test
    void getPlanByRelatedIds() {
        plan(107, "2026-01-01");
        // Related id 999 has no plan, so it is left out of the map.
        assertEquals(Map.of(107, "plan 107"), api.getPlanByRelatedIds(List.of(107, 999)).getData());
    }

    @Test
    void getPlanDetailList() {
        plan(108, "2026-02-03 08:00:00");
        GetPlanDetailReq req = new GetPlanDetailReq();
        req.setRelatedIds(List.of(108));
        assertEquals("2026-02-03 08:00:00", api.getPlanDetailList(req).getData().get(0).getStartTime());
    }

    @Test
    void getNewStoreLeavesOutStoresPlannedInTheDaysBefore() {
        plan(109, "2025-05-10 08:00:00", 61, 62);
        plan(110, "2025-04-25 08:00:00", 62);
        // The period May 1 to 31 holds plan 109 (61, 62). The 30 days before it, April 1 up to May
        // 1, hold plan 110 (62). So only 61 is new.
        assertEquals(Set.of(61), api.getNewStore("2025-05-01", "2025-05-31", 30).getData());
    }

    @Test
    void handleJdTaskAndGetJdTaskIdByRelatedId() {
        plan(111, "2026-01-01");
        assertEquals(1110L, api.getJdTaskIdByRelatedId(111, 1).getData().getJdTaskId());
        // Plan 111 is in enterprise 1, so group 2 gets null data.
        assertNull(api.getJdTaskIdByRelatedId(111, 2).getData());
    }
}
