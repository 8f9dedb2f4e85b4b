/*
 * Plays console scripts through Server.main and checks the printed output. run feeds a script to
 * standard input and captures standard output, using a temporary folder as the plugin's data
 * folder. Each test searches the captured text for expected message sequences. The last test calls
 * run twice on the same folder, so it checks that souls carry over into the next start.
 */
package oreo.soulSMP;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SoulSMPTest {

    @TempDir
    Path folder;

    private String run(String script) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(script.getBytes()));
        System.setOut(new PrintStream(printed, true));

        try {
            Server.main(new String[] {folder.toString()});
        } finally {
            System.setOut(out);
        }

        return printed.toString();
    }

    @Test
    void soulsShowsOnlinePlayersAndCompletesTheirNames() throws Exception {
        // Covers /souls from a player, from the console with an online name, with no target, with
        // an offline name and with too many arguments, and it also covers tab completion of online
        // names.
        String printed = run("join Alice\njoin Bob\nAlice /souls\n/souls Bob\n/souls\n/souls Eve\n/souls a b\ntab Alice /souls \n");

        assertTrue(printed.contains("[Alice] §d§lAlice's Souls\n[Alice] §7Souls: §d§l0\n") && printed.contains("[console] §d§lBob's"));
        assertTrue(printed.contains("Only players can use this command.\n[console] §cThat player is not online.\n"
                + "[console] §cUsage: /souls [player]\n[Alice] Alice, Bob\n"));
    }

    @Test
    void killsMoveOneSoulDownToMinusFiveAndSetTheEffects() throws Exception {
        // Expected trace: Alice's sixth death finds her at -5, so Bob stays at 5 instead of 6.
        // Eve's five deaths take Bob to 10, and the withdrawal leaves him at 9. The death with no
        // killer and the self-kill change nothing, so the last look shows three effects and
        // topsouls ranks Bob at 9.
        String printed = run("/topsouls\njoin Alice\njoin Bob\njoin Eve\n" + "kill Alice Bob\n".repeat(3) + "look Bob\n"
                + "kill Alice Bob\n".repeat(3) + "look Bob\n" + "kill Eve Bob\n".repeat(2) + "look Bob\n"
                + "kill Eve Bob\n".repeat(3) + "look Bob\nBob /withdraw 1\nkill Bob\nkill Bob Bob\nlook Bob\n/topsouls\n");

        assertTrue(printed.contains("No players found."));
        assertTrue(printed.contains("[FIRE_RESISTANCE 1] empty hand\n[Bob] [FIRE_RESISTANCE 1, SPEED 1] empty hand\n"
                + "[Bob] [FIRE_RESISTANCE 1, SPEED 1, WEAVING 2] empty hand\n"
                + "[Bob] [FIRE_RESISTANCE 1, SPEED 1, WEAVING 2, STRENGTH 2] empty hand\n"));
        assertTrue(printed.contains("[FIRE_RESISTANCE 1, SPEED 1, WEAVING 2] 1 §d§lSoul Star"));
        assertTrue(printed.contains("#1 §fBob§7 - §d9 Souls") && printed.contains("Alice§7 - §d-5 Souls"));
    }

    @Test
    void withdrawStopsAtMinusFiveAndTheStarRedeemsOnce() throws Exception {
        // Withdrawing 6 from 0 would pass -5, so it is refused, and 0, non-numbers and the console
        // are also refused. The second use finds an empty hand, so Alice ends back at 0.
        String printed = run("join Alice\nAlice /withdraw 6\nAlice /withdraw 0\nAlice /withdraw x\n/withdraw 1\n"
                + "Alice /withdraw 5\nlook Alice\nuse Alice\nuse Alice\nlook Alice\nAlice /souls\n");

        assertTrue(printed.contains("at most 5 Soul(s).\n[Alice] §cAmount must be greater than 0.\n"
                + "[Alice] §cAmount must be a number.\n[console] §cOnly players can use this command.\n"
                + "[Alice] §dYou withdrew 5 Souls.\n[Alice] §7Souls: §f0§7 → §d-5\n[Alice] [] 1 §d§lSoul Star\n"
                + "[Alice] §dYou redeemed 5 Souls.\n[Alice] [] empty hand\n[Alice] \n"));
        assertTrue(printed.contains("Souls: §d§l0"));
    }

    @Test
    void soulsAreKeptAcrossQuitAndRestart() throws Exception {
        assertTrue(run("join Alice\njoin Bob\nkill Alice Bob\nquit Bob\n/topsouls\n").contains("#1 §fBob"));
        assertTrue(run("join Bob\n/topsouls\n").contains("Bob§7 - §d1 Souls"));
    }
}
