/*
 * Holds one fixed JSON array as plain string text.
 */
package com.welnovo.cpxjbc.bean;

public class QihaoListInfo {

    /**
     * Package-private instance field built by concatenation; a JSON parser is needed to read these
     * ten quoted values, listed in descending order, as a list.
     */
    String s = "[\n" +
            "    \"2018056\",\n" +
            "    \"2018055\",\n" +
            "    \"2018054\",\n" +
            "    \"2018053\",\n" +
            "    \"2018052\",\n" +
            "    \"2018051\",\n" +
            "    \"2018050\",\n" +
            "    \"2018049\",\n" +
            "    \"2018048\",\n" +
            "    \"2018047\"\n" +
            "]";
}
