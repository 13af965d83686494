package com.welvotra.charge.host;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app from its launcher with the local backend on 127.0.0.1 and drives
 * it with the steps in the file named by -Dsteps (one a line; # starts a comment):
 * tap ID, tapitem LIST_ID POSITION, swipe PAGER_ID, type ID TEXT, typesms ID PHONE (types the code
 * last sent to PHONE), back, wait MS, route PATH, start ACTIVITY, restart, shot FILE.png, allow
 * (allows the permissions asked for last), qr TEXT (holds a QR code of TEXT before the camera).
 * After each step it prints the screen, its visible text, the latest toast and dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        List<String> lines = steps == null ? Collections.emptyList()
                : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8);
        Host host = new Host();
        host.launch();
        System.out.println("== start\n" + host.describe());
        for (String line : lines) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            switch (w[0]) {
                case "tap": host.tap(w[1]); break;
                case "tapitem": host.tapItem(w[1], Integer.parseInt(w[2])); break;
                case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "typesms": host.type(w[1], host.server().lastSmsCode(w[2])); break;
                case "swipe": host.swipe(w[1]); break;
                case "back": host.back(); break;
                case "wait": host.advance(Long.parseLong(w[1])); break;
                case "route": host.route(w[1]); break;
                case "start": host.start(w[1]); break;
                case "restart": host.restart(); break;
                case "shot": host.shot(new File(w[1])); break;
                case "allow": host.allow(); break;
                case "qr": host.showQr(w[1]); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            System.out.println("== " + line.trim() + "\n" + host.describe());
        }
    }
}
