package com.welnovo.cpxjbc.bean;

/**
 * Response bean built by Gson; the app reads none of its fields.
 */
public class HistoryKaijiangInf {
}
