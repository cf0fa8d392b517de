// Stand-in for a PermissionsEx user: a name and its permission nodes.
package ru.tehkode.permissions;

import java.util.List;

public class PermissionUser {
	final String name;
	final List<String> nodes;

	public PermissionUser(String name, List<String> nodes) {
		this.name = name;
		this.nodes = nodes;
	}

	public String getName() {
		return name;
	}

	public boolean has(String node) {
		return nodes.contains(node);
	}
}
