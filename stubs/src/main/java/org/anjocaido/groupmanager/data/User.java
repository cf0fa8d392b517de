// Stand-in for a GroupManager user or group: its permission nodes, and for a user, its group.
package org.anjocaido.groupmanager.data;

import java.util.List;

public class User {
	final List<String> permissions;
	final User group;

	public User(List<String> permissions, User group) {
		this.permissions = permissions;
		this.group = group;
	}

	public List<String> getPermissionList() {
		return permissions;
	}

	public User getGroup() {
		return group;
	}
}
