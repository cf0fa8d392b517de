// Stand-in for Vault's permission service; nothing of it is called.
package net.milkbowl.vault.permission;

public abstract class Permission {
}
