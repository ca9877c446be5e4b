// Stand-in for the JOS players client.
package com.huawei.hms.jos.games;

/**
 * Has no methods in this stub, while the HMS PlayersClient fetches the current player.
 */
public class PlayersClient {
}
