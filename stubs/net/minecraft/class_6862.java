// Stand-in for Minecraft's TagKey.
package net.minecraft;

import java.util.Set;

public record class_6862(Set<class_1792> values) {}
