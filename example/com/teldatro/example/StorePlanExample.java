/*
 * Starts a Spring context with no web server whose Feign clients call the store-plan service. It
 * then makes a plan from a JD task, links that plan to related id 100, reads it back and prints
 * the new stores for March 2026. The try block closes the context at the end.
 */
package com.teldatro.example;

import com.teldatro.api.StorePlanApi;
import com.teldatro.req.DepIdAndTemplateIdDto;
import com.teldatro.req.GetPlanByRelatedIdReq;
import com.teldatro.req.JDStorePlanDTO;

import java.util.List;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * An example caller: it finds store-plan through Spring Cloud's simple discovery client at localhost
 * on the port store-plan.port (8085 unless set), and prints what a few calls answer.
 */
@SpringBootApplication
@EnableFeignClients("com.teldatro")
public class StorePlanExample {

    public static ConfigurableApplicationContext start(String... args) {
        // WebApplicationType.NONE keeps this a client only. The discovery property resolves
        // store-plan.port at run time, so passing --store-plan.port=9000 sends every call to
        // localhost:9000.
        return new SpringApplicationBuilder(StorePlanExample.class).web(WebApplicationType.NONE)
                .properties("spring.cloud.discovery.client.simple.instances.store-plan[0].uri=http://localhost:${store-plan.port:8085}")
                .run(args);
    }

    public static void main(String[] args) {
        try (ConfigurableApplicationContext context = start(args)) {
            StorePlanApi api = context.getBean(StorePlanApi.class);
            JDStorePlanDTO jdTask = JDStorePlanDTO.builder().jdTaskId(7001L).jdTaskName("March check")
                    .startTime("2026-03-02 08:00:00").deptTemplateList(List.of(new DepIdAndTemplateIdDto(11, 5))).build();
            Integer storePlanId = api.handleJdTask(jdTask).getData().getStorePlanId();
            // Links related id 100 to the plan just made, which the lookup by related id below
            // relies on.
            api.relatedPlan(storePlanId, 100);
            GetPlanByRelatedIdReq req = new GetPlanByRelatedIdReq();
            req.setRelatedId(100);
            System.out.println("plan of related id 100: " + api.getPlanByRelatedId(req).getData());
            System.out.println("new stores in March 2026: " + api.getNewStore("2026-03-01", "2026-03-31", 30).getData());
        }
    }
}
