/*
 * Holds the fixed list of servers that the app can choose from, each paired with an integer id.
 */
package data

import model.Server

class CommonConstants {
    companion object {
        /**
         * Each id equals its position in this list.
         */
        val SERVERS = listOf(
            Server(0, "https://app.example/"),
            Server(1, "https://old.app.example/"),
            Server(2, "https://staging.example:8447/"),
            Server(3, "https://172.27.132.112:3000/"),
            Server(4, "https://mirror.example/"),
            Server(5, "https://localhost:3000/"),
            Server(6, "http://localhost:3000/")
        )
    }
}
