/*
 * Wraps one page of winning records in rows, null until filled.
 */
package com.syletro.ttv.bean;

import java.util.List;

/**
 * 中奖记录分页
 */
public class VoteRecoedRequest {
    private List<WinningRecordInfo> rows;

    public List<WinningRecordInfo> getRows() {
        return rows;
    }
}
