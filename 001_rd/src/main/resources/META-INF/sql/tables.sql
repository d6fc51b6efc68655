create table Sandbox (
	uuid_ VARCHAR(75) null,
	sandboxId BIGINT not null primary key,
	groupId BIGINT,
	companyId BIGINT,
	userId BIGINT,
	userName VARCHAR(75) null,
	createDate TIMESTAMP null,
	modifiedDate TIMESTAMP null,
	modelId VARCHAR(75) null,
	toolId VARCHAR(75) null
);

create unique index IX_SANDBOX_UUID_G on Sandbox (uuid_, groupId);
