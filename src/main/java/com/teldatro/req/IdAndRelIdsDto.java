/*
 * Holds a userDeptId with a list of relUserDeptIds, all as Integers; Lombok generates accessors,
 * both constructors and a builder.
 */
package com.teldatro.req;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class IdAndRelIdsDto implements Serializable {

    private Integer userDeptId;

    private List<Integer> relUserDeptIds;
}
