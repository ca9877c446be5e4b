// Stand-in for the HMS API client type.
package com.huawei.hms.support.api.client;

public interface ApiClient {
}
