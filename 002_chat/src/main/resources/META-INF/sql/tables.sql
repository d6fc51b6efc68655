create table ChatConfigure (
	uuid_ VARCHAR(75) null,
	id_ BIGINT not null primary key,
	groupId BIGINT,
	companyId BIGINT,
	userId BIGINT,
	createDate TIMESTAMP null,
	modifiedDate TIMESTAMP null
);

create unique index IX_CHATCONFIGURE_UUID_G on ChatConfigure (uuid_, groupId);

create table ChatMessage (
	uuid_ VARCHAR(75) null,
	id_ BIGINT not null primary key,
	groupId BIGINT,
	companyId BIGINT,
	userId BIGINT,
	receiverUserId BIGINT,
	content VARCHAR(4000) null,
	createDate TIMESTAMP null,
	modifiedDate TIMESTAMP null
);

create unique index IX_CHATMESSAGE_UUID_G on ChatMessage (uuid_, groupId);

create table ChatRequest (
	id_ BIGINT not null primary key,
	companyId BIGINT,
	userId BIGINT,
	receiverUserId BIGINT,
	createDate TIMESTAMP null
);
