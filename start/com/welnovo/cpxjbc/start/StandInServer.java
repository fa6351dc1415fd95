package com.welnovo.cpxjbc.start;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The host's side of the network: runs stubs/server/StandInServer.java as its own process on
 * loopback and installs into OkHttpUtils a client that sends every request there, keeping path and
 * query. The port is the system property "standin.port" (a free one when it is unset).
 */
public class StandInServer {

    private static StandInServer running;

    private final Process process;
    private final BlockingQueue<String> output = new LinkedBlockingQueue<>();
    public final int port;

    private StandInServer(int port) throws Exception {
        this.port = port;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "stubs/server/StandInServer.java", String.valueOf(port))
                .redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) {
                    output.add(line);
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        if (nextLine("listening on ", 60) == null) {
            throw new IllegalStateException("stand-in server did not start");
        }
    }

    /**
     * Starts the server once per JVM and points the app's HTTP client at it.
     */
    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            int port = Integer.getInteger("standin.port", 0);
            if (port == 0) {
                try (ServerSocket socket = new ServerSocket(0)) {
                    port = socket.getLocalPort();
                }
            }
            running = new StandInServer(port);
        }
        final int port = running.port;
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build());
        return running;
    }

    /**
     * The next line the server prints that starts with prefix (earlier lines are dropped), or null
     * after the timeout.
     */
    public String nextLine(String prefix, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        for (String line; (line = output.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS)) != null; ) {
            if (line.startsWith(prefix)) {
                return line;
            }
        }
        return null;
    }
}
