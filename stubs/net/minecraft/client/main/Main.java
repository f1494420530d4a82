// Stand-in for the game's start: a floor under the player, the client entrypoint from fabric.mod.json, ticks of a fall.
package net.minecraft.client.main;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;
import org.lwjgl.glfw.GLFW;

public class Main {
    private static boolean loaded;

    /**
     * Runs one scripted fall instead of launching the game.
     */
    public static void main(String[] args) throws Exception {
        class_310 client = start(args);
        fall(client);
        class_1661 inventory = client.field_1724.method_31548();
        String slots = "";
        for (int i = 0; i < 36; i++) if (!inventory.method_5438(i).method_7960()) slots += " " + i + "=" + inventory.method_5438(i).item();
        System.out.println("end: slot " + inventory.method_67532() + " selected, pitch " + client.field_1724.method_36455() + ", slots" + slots);
    }

    // Arguments: fall height, dimension (overworld or the_nether), ping in ms, then slot=item, or G for a press of G.
    public static class_310 start(String... args) throws Exception {
        class_310 client = class_310.method_1551();
        // Runs only the first client entrypoint, once per JVM, unlike Fabric Loader.
        if (!loaded) {
            String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
            String entrypoint = json.split("\"client\"\\s*:\\s*\\[")[1].split("\"")[1];
            ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();
            loaded = true;
        }
        client.field_1761 = new class_636();
        client.field_1687 = new class_638(args[1].equals("the_nether") ? class_1937.field_25180 : class_1937.field_25179);
        client.field_1687.set(new class_2338(0, -1, 0), class_2246.STONE);
        class_746 player = client.field_1724 = new class_746(0.5, Double.parseDouble(args[0]), 0.5);
        player.field_3944.players.put(player.method_5667(), new class_640(Integer.parseInt(args[2])));
        for (int i = 3; i < args.length; i++) {
            String[] slotItem = args[i].split("=");
            if (args[i].equals("G")) client.press(GLFW.GLFW_KEY_G);
            else player.method_31548().stacks[Integer.parseInt(slotItem[0])] = new class_1799(class_1802.BY_NAME.get(slotItem[1]));
        }
        return client;
    }

    // Ticks until the player lands, then long enough for the cleanup.
    public static void fall(class_310 client) {
        for (int tick = 0; tick < 400 && !client.field_1724.method_24828(); tick++) client.tick();
        for (int tick = 0; tick < 15; tick++) client.tick();
    }
}
