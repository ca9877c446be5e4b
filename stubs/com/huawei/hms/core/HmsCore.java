// Stand-in for HMS Core, the phone's service app: whoever plays it gives the responses, each for the
// next request to its api name. A request with no response waiting finds no HMS Core.
package com.huawei.hms.core;

import com.huawei.hms.core.aidl.IMessageEntity;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class HmsCore {
    private static final Map<String, Queue<IMessageEntity>> RESPONSES = new ConcurrentHashMap<>();

    public static void answer(String apiName, IMessageEntity response) {
        RESPONSES.computeIfAbsent(apiName, name -> new ConcurrentLinkedQueue<>()).add(response);
    }

    public static IMessageEntity request(String apiName) {
        Queue<IMessageEntity> waiting = RESPONSES.get(apiName);
        return waiting == null ? null : waiting.poll();
    }
}
