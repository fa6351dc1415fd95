package com.welnovo.cpxjbc.bean;

/**
 * One page of the car video feed, which has the same rows as the car news feed.
 */
public class QicheshipinINfo extends QicheShouyeInfo {
}
