/*
 * Has the same shape as IdAndRelIdsDto but stores the ids as Strings; Lombok supplies accessors,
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
public class IdAndRelIdsStrDto  implements Serializable {

    private String userDeptId;

    private List<String> relUserDeptIds;
}
