// Stand-in for the HMS reward that a watched reward ad grants.
package com.huawei.hms.ads.reward;

/**
 * Carries no name or amount in this stub, unlike the HMS Reward.
 */
public class Reward {
}
