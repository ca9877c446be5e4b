// Stand-in for the HMS message type of requests and responses.
package com.huawei.hms.core.aidl;

public interface IMessageEntity {
}
