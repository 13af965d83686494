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
 * tap ID, taptext TEXT (a view with no id), tapitem LIST_ID POSITION, longtapitem LIST_ID POSITION,
 * swipe PAGER_ID, type ID TEXT, typesms ID PHONE (types the code last sent to PHONE), enter ID (the
 * keyboard's action key in a field), allow / deny (the permissions asked for), pick IMAGE (answers the
 * gallery or camera the app opened with the image), qr TEXT (holds a QR code of TEXT before the
 * camera), tapmarker MAP_ID N (a marker of a map), idle (waits for the backend's answers),
 * publish CODE [force] (the server offers that version), push TITLE [EXTRAS_JSON] (a notification
 * arrives), openpush (the user opens it), back, wait MS, route PATH, start ACTIVITY, restart,
 * shot FILE.png.
 * page NAME CALL does a web page's script: calls its JavaScript interface NAME (a method, then its argument).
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
                case "taptext": host.tapText(line.trim().substring(8)); break;
                case "publish": host.server().publishVersion(Integer.parseInt(w[1]), w.length > 2 && w[2].equals("force")); break;
                case "push": host.push(w[1], w.length > 2 ? w[2] : null); break;
                case "openpush": host.openPush(); break;
                case "tapitem": host.tapItem(w[1], Integer.parseInt(w[2])); break;
                case "longtapitem": host.longTapItem(w[1], Integer.parseInt(w[2])); break;
                case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
                case "idle": host.idle(); break;
                case "tapmarker": host.tapMarker(w[1], Integer.parseInt(w[2])); break;
                case "enter": host.enter(w[1]); break;
                case "typesms": host.type(w[1], host.server().lastSmsCode(w[2])); break;
                case "swipe": host.swipe(w[1]); break;
                case "back": host.back(); break;
                case "wait": host.advance(Long.parseLong(w[1])); break;
                case "route": host.route(w[1]); break;
                case "start": host.start(w[1]); break;
                case "restart": host.restart(); break;
                case "shot": host.shot(new File(w[1])); break;
                case "pick": host.pick(new File(w[1])); break;
                case "allow": host.allow(); break;
                case "deny": host.deny(); break;
                case "qr": host.showQr(w[1]); break;
                case "page": host.page(w[1], w[2]); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            System.out.println("== " + line.trim() + "\n" + host.describe());
        }
    }
}
