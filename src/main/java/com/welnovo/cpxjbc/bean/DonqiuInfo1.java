package com.welnovo.cpxjbc.bean;

/**
 * Result type that DongqiuRequest casts to; the app reads none of its fields.
 */
public class DonqiuInfo1 {
}
